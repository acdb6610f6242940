package com.lanrelor.rubik.registration;

import static com.lanrelor.rubik.registration.RegScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.hbszy.wxapi.WXPayEntryActivity;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.model.ToDayDoctorScheduleModel;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hospital.stub.RegistrationApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The voucher and the records: paying through WeChat (the stand-in answers unpaid unless the test
 * says paid), cancelling an unpaid booking, refunding a paid one, the user centre's records and
 * today's queue numbers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RegistrationTestApp.class)
public class VoucherTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
        signIn();
    }

    /** Books plan B30102 (afternoon) through the form and opens the voucher it leads to. */
    private ActivityController<UserRegisterDetailActivity> bookedVoucher() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookConfirmActivity.class)
                .setAction(RegisterNoteActivity.BookAction)
                .putExtra("schedule", new ToDayDoctorScheduleModel(schedule("B30102")))
                .putExtra("deptName", "脾胃病科").putExtra("doctorName", "").putExtra("flag", 2)
                .putExtra("date", day(1));
        BookConfirmActivity form = Robolectric.buildActivity(BookConfirmActivity.class, intent).setup().get();
        type(form, R.id.register_submit_name, "张三");
        type(form, R.id.register_submit_treat_card, "100001");
        type(form, R.id.register_submit_idcard, "11010519890307123X");
        type(form, R.id.register_submit_phone, "13800000001");
        form.findViewById(R.id.submit).performClick();
        return Robolectric.buildActivity(UserRegisterDetailActivity.class, started(form, UserRegisterDetailActivity.class)).setup();
    }

    @Test
    public void anUnpaidAnswerLeavesTheBookingUnpaid() throws Exception {
        UserRegisterDetailActivity voucher = bookedVoucher().get();
        voucher.findViewById(R.id.submit_pay).performClick();
        Intent answer = started(voucher, WXPayEntryActivity.class);
        JSONObject payment = store().table("reg_payments").get(0);
        assertEquals("4", payment.getString("recordId"));
        assertEquals("1", payment.getString("type"));

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertEquals("未支付", record(4).getString("status"));
    }

    @Test
    public void aPaidAnswerBringsTheVoucherBackAndGoesHome() throws Exception {
        ActivityController<UserRegisterDetailActivity> controller = bookedVoucher();
        UserRegisterDetailActivity voucher = controller.get();
        WXAPIFactory.answerPaid(true);
        voucher.findViewById(R.id.submit_pay).performClick();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                started(voucher, WXPayEntryActivity.class)).setup().get();
        assertTrue(RegistrationApi.notifyPaid(store(), store().table("reg_payments").get(0).getString("prepayId")));

        Intent back = started(entry, UserRegisterDetailActivity.class);
        assertEquals("success", back.getStringExtra("flag"));
        controller.newIntent(back);
        assertEquals("支付成功", text(voucher, R.id.header_title));
        assertEquals("支付成功，正在同步.....请稍后至个人中心查看预约详情！", ShadowToast.getTextOfLatestToast());
        started(voucher, AppContext.getInstance().getHomeActivityClass());
        assertEquals("已支付", record(4).getString("status"));
    }

    @Test
    public void cancelsAnUnpaidBookingAndFreesItsPlace() throws Exception {
        UserRegisterDetailActivity voucher = bookedVoucher().get();
        assertEquals(4, schedule("B30102").getInt("pmAppoNum"));
        assertEquals(View.VISIBLE, voucher.findViewById(R.id.submit).getVisibility());
        voucher.findViewById(R.id.submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(voucher::isFinishing);

        assertEquals(1002, shadowOf(voucher).getResultCode());
        assertEquals("已取消", record(4).getString("status"));
        assertEquals(5, schedule("B30102").getInt("pmAppoNum"));
    }

    @Test
    public void refundsAPaidBookingFromTheRecords() throws Exception {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        center.findViewById(com.lanrelor.rubik.user.R.id.user_book_history).performClick();
        UserRegisterHistoryActivity records = next(center, UserRegisterHistoryActivity.class);
        ListView list = (ListView) records.findViewById(R.id.list_view);
        assertEquals("[王建华 " + day(2) + " 上午 已支付]", rows(list).toString());
        tapRow(list, 0);

        UserRegisterDetailActivity detail = next(records, UserRegisterDetailActivity.class);
        waitUntil(() -> detail.findViewById(R.id.submit_tf).getVisibility() == View.VISIBLE);
        assertEquals("取消预约", text(detail, R.id.submit_tf));
        assertEquals(View.GONE, detail.findViewById(R.id.submit_pay).getVisibility());
        detail.findViewById(R.id.submit_tf).performClick();
        waitUntil(detail::isFinishing);

        assertTrue(UserRegisterHistoryActivity.isDataUpdate);
        assertEquals("已退款", record(1).getString("status"));
        assertEquals(7, schedule("B30103").getInt("amAppoNum"));
    }

    @Test
    public void showsTheRegistrationRecordsVoucher() throws Exception {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        center.findViewById(com.lanrelor.rubik.user.R.id.user_book_history_1).performClick();
        UserRegisterHistoryActivity records = next(center, UserRegisterHistoryActivity.class);
        assertEquals("挂号记录", text(records, R.id.header_title));
        ListView list = (ListView) records.findViewById(R.id.list_view);
        assertEquals("[脾胃病科 " + day(0) + " 上午 已支付]", rows(list).toString());
        tapRow(list, 0);

        UserRegisterDetailActivity detail = next(records, UserRegisterDetailActivity.class);
        waitUntil(() -> texts(detail.findViewById(R.id.register_detail_content)).contains("已支付"));
        String shown = texts(detail.findViewById(R.id.register_detail_content));
        assertTrue(shown, shown.startsWith("挂号凭证 挂号科室： 脾胃病科 医生姓名： 普通挂号"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.submit_tf).getVisibility());
    }

    @Test
    public void showsTodaysQueueNumbers() throws Exception {
        RegisterNoteActivity note = Robolectric.buildActivity(RegisterNoteActivity.class).setup().get();
        note.findViewById(R.id.register_note_open).performClick();
        assertEquals(View.VISIBLE, note.findViewById(R.id.register_note_more).getVisibility());
        note.findViewById(R.id.register_note_submit_2).performClick();
        SequenceNumListActivity queue = next(note, SequenceNumListActivity.class);
        assertEquals("[28 普通挂号 脾胃病科]", rows((ListView) queue.findViewById(R.id.list_view)).toString());
    }
}
