/*
 * Checks what happens after a booking on the voucher and the record screens: paying through
 * WeChat, cancelling, refunding, listing records and showing today's queue numbers. bookedVoucher
 * books plan B30102 through the RegScreens booking helpers and returns the voucher's controller,
 * so a test can later hand the same instance a new intent. records reaches the history screen from
 * the home screen through the user centre, signing in when asked. Each test then reads the store's
 * record status and schedule counts to confirm the server followed the screen.
 */
package com.lanrelor.rubik.registration;

import static com.lanrelor.rubik.registration.RegScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.rows;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.tapRow;
import static zj.health.patient.AppScreens.text;
import static zj.health.patient.AppScreens.texts;
import static zj.health.patient.AppScreens.waitUntil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.hbszy.wxapi.WXPayEntryActivity;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hospital.stub.RegistrationApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.AppScreens;

/**
 * The voucher and the records: paying through WeChat (the stand-in answers unpaid unless the test
 * says paid), cancelling an unpaid booking, refunding a paid one, the user centre's records and
 * today's queue numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    /** Books 李秀兰's afternoon of tomorrow (plan B30102) from the notice and opens the voucher it leads to. */
    private ActivityController<UserRegisterDetailActivity> bookedVoucher() throws Exception {
        // signedInNote supplies the booking notice the form is reached from; the remaining
        // arguments choose the rows tapped on the way.
        BookConfirmActivity form = bookingForm(signedInNote(), 0, 0, 1, R.id.item4);
        // submit enters the id card and phone and submits, after which the form starts the voucher
        // for the new record.
        submit(form, "11010519890307123X", "13800000001");
        // The controller is returned rather than the activity so that newIntent can reach the same
        // voucher instance.
        return Robolectric.buildActivity(UserRegisterDetailActivity.class, started(form, UserRegisterDetailActivity.class)).setup();
    }

    /** The records of a user centre button, from the home screen's login button; signing in when asked. */
    private static UserRegisterHistoryActivity records(int button) throws Exception {
        UserCenterActivity center = tap(AppScreens.home(), com.lanrelor.hbszy.R.id.home_login, UserCenterActivity.class);
        return signedIn(center, button, UserRegisterHistoryActivity.class);
    }

    @Test
    public void anUnpaidAnswerLeavesTheBookingUnpaid() throws Exception {
        UserRegisterDetailActivity voucher = bookedVoucher().get();
        voucher.findViewById(R.id.submit_pay).performClick();
        Intent answer = started(voucher, WXPayEntryActivity.class);
        // The first payment row is this booking's, with recordId 4 for the new record.
        JSONObject payment = store().table("reg_payments").get(0);
        assertEquals("4", payment.getString("recordId"));
        assertEquals("1", payment.getString("type"));

        // Without answerPaid(true) the payment answers unpaid, so the entry screen toasts,
        // finishes, starts nothing, and the record stays unpaid.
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
        // The provider's notification comes before the entry screen is read, so that screen sees
        // the payment as done and sends the voucher back.
        assertTrue(RegistrationApi.notifyPaid(store(), store().table("reg_payments").get(0).getString("prepayId")));

        Intent back = started(entry, UserRegisterDetailActivity.class);
        assertEquals("success", back.getStringExtra("flag"));
        // newIntent hands the returned intent, flag "success", to the voucher already open; that
        // flag is what switches its title and toast.
        controller.newIntent(back);
        assertEquals("支付成功", text(voucher, R.id.header_title));
        assertEquals("支付成功，正在同步.....请稍后至个人中心查看预约详情！", ShadowToast.getTextOfLatestToast());
        // After a paid answer the voucher goes on to the app's home screen class taken from
        // AppContext.
        started(voucher, AppContext.getInstance().getHomeActivityClass());
        assertEquals("已支付", record(4).getString("status"));
    }

    @Test
    public void cancelsAnUnpaidBookingAndFreesItsPlace() throws Exception {
        UserRegisterDetailActivity voucher = bookedVoucher().get();
        assertEquals(4, schedule("B30102").getInt("pmAppoNum"));
        assertEquals(View.VISIBLE, voucher.findViewById(R.id.submit).getVisibility());
        // On an unpaid voucher the visible submit button cancels, and the cancel is sent only
        // after the confirm dialog's positive button.
        voucher.findViewById(R.id.submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel request finishes asynchronously, so the test waits until the voucher is
        // finishing before checking its result.
        waitUntil(voucher::isFinishing);

        // The voucher finishes with result code 1002, which its caller would receive.
        assertEquals(1002, shadowOf(voucher).getResultCode());
        assertEquals("已取消", record(4).getString("status"));
        // The cancelled place is given back, so the afternoon count of B30102 rises from 4 to 5.
        assertEquals(5, schedule("B30102").getInt("pmAppoNum"));
    }

    @Test
    public void refundsAPaidBookingFromTheRecords() throws Exception {
        // The static flag is cleared first so the later assertion proves the refund set it.
        UserRegisterHistoryActivity.isDataUpdate = false;
        UserRegisterHistoryActivity records = records(com.lanrelor.rubik.user.R.id.user_book_history);
        ListView list = (ListView) records.findViewById(R.id.list_view);
        assertEquals("[王建华 " + day(2) + " 上午 已支付]", rows(list).toString());
        tapRow(list, 0);

        UserRegisterDetailActivity detail = open(records, UserRegisterDetailActivity.class);
        // The refund button shows only once the detail has loaded; a paid booking offers no pay
        // button.
        waitUntil(() -> detail.findViewById(R.id.submit_tf).getVisibility() == View.VISIBLE);
        assertEquals("取消预约", text(detail, R.id.submit_tf));
        assertEquals(View.GONE, detail.findViewById(R.id.submit_pay).getVisibility());
        detail.findViewById(R.id.submit_tf).performClick();
        waitUntil(detail::isFinishing);

        assertTrue(UserRegisterHistoryActivity.isDataUpdate);
        assertEquals("已退款", record(1).getString("status"));
        // The refund gives back a morning place on B30103, bringing its count to 7.
        assertEquals(7, schedule("B30103").getInt("amAppoNum"));
    }

    @Test
    public void showsTheRegistrationRecordsVoucher() throws Exception {
        // The other user centre button opens the same history screen in registration-record mode,
        // with its own title and rows.
        UserRegisterHistoryActivity records = records(com.lanrelor.rubik.user.R.id.user_book_history_1);
        assertEquals("挂号记录", text(records, R.id.header_title));
        ListView list = (ListView) records.findViewById(R.id.list_view);
        assertEquals("[脾胃病科 " + day(0) + " 上午 已支付]", rows(list).toString());
        tapRow(list, 0);

        UserRegisterDetailActivity detail = open(records, UserRegisterDetailActivity.class);
        waitUntil(() -> texts(detail.findViewById(R.id.register_detail_content)).contains("已支付"));
        String shown = texts(detail.findViewById(R.id.register_detail_content));
        assertTrue(shown, shown.startsWith("挂号凭证 挂号科室： 脾胃病科 医生姓名： 普通挂号"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.submit_tf).getVisibility());
    }

    @Test
    public void showsTodaysQueueNumbers() throws Exception {
        RegisterNoteActivity note = note();
        // Opening the notice's extra section makes the second submit button reachable.
        note.findViewById(R.id.register_note_open).performClick();
        assertEquals(View.VISIBLE, note.findViewById(R.id.register_note_more).getVisibility());
        // signedIn taps that button and signs in if the screen asks, then returns the queue screen
        // it opens.
        SequenceNumListActivity queue = signedIn(note, R.id.register_note_submit_2, SequenceNumListActivity.class);
        assertEquals("[28 普通挂号 脾胃病科]", rows((ListView) queue.findViewById(R.id.list_view)).toString());
    }
}
