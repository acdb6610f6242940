/*
 * Robolectric tests that open registration screens directly, with the extras their callers would
 * put on the intent. They check the rows and texts shown, along with the records the hospital
 * server's store holds afterwards. The first test walks from sub-departments to a department's
 * doctors, narrows them by search and opens one doctor's schedule. It then books the afternoon
 * with the bound card, survives recreation, takes another card as the card list's result and reads
 * the voucher. The second test fills the order form, pays with WeChat's answer set to paid, posts
 * the payment notice and reads the success page.
 */
package com.lanrelor.rubik.registration;

import static com.lanrelor.rubik.registration.RegScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.idle;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.rows;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.tapRow;
import static zj.health.patient.AppScreens.text;
import static zj.health.patient.AppScreens.texts;
import static zj.health.patient.AppScreens.type;
import static zj.health.patient.AppScreens.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrelor.hbszy.wxapi.WXPayEntryActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.model.TimeBucketModel;
import com.lanrelor.rubik.user.TreateCardManagerActivity;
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

/**
 * The screens nothing in the app starts, opened by intent as their callers would: sub-departments,
 * a department's doctors and a doctor's schedule; the order form, its payment and the payment
 * success page. From the schedule, booking a doctor's half-day with a bound card, kept across recreation and a picked card. Signed in where the booking notice asks.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensByIntentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before both tests, so each starts signed in.
        signedInNote();
    }

    private static Intent intent(Class<?> screen) {
        // An explicit intent on the application context, to which each test adds the extras the
        // calling screen would.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void walksFromSubDepartmentsToADoctorsScheduleAndBooksWithTheBoundCard() throws Exception {
        // Department 0301 lists two sub-departments, and tapping row 0 passes on its code
        // "030101".
        RegisterDepartSubListActivity subs = Robolectric.buildActivity(RegisterDepartSubListActivity.class,
                intent(RegisterDepartSubListActivity.class).putExtra("dept_code", "0301")).setup().get();
        ListView list = (ListView) subs.findViewById(R.id.list_view);
        assertEquals("[脾胃病一科, 脾胃病二科]", rows(list).toString());
        tapRow(list, 0);
        assertEquals("030101", started(subs, RegisterDoctorListActivity.class).getStringExtra("dept_code"));

        // The doctor list is opened with the parent code and a dept_name, and that name reappears
        // in the schedule's header.
        RegisterDoctorListActivity doctors = Robolectric.buildActivity(RegisterDoctorListActivity.class,
                intent(RegisterDoctorListActivity.class).putExtra("dept_code", "0301").putExtra("dept_name", "脾胃病科")).setup().get();
        list = (ListView) doctors.findViewById(R.id.list_view);
        assertEquals("[王建华 男 主任中医师, 李秀兰 女 副主任中医师]", rows(list).toString());
        ((EditText) doctors.findViewById(R.id.search_edit)).setText("秀兰");
        // Typing "秀兰" into the search box leaves only the one matching doctor.
        assertEquals("[李秀兰 女 副主任中医师]", rows(list).toString());
        tapRow(list, 0);

        RegisterDoctorScheduleActivity schedule = open(doctors, RegisterDoctorScheduleActivity.class);
        assertEquals("李秀兰   脾胃病科", text(schedule, R.id.item1));
        list = (ListView) schedule.findViewById(R.id.list_view);
        // Both rows are for day(1), one morning and one afternoon, so tapping row 1 picks the
        // afternoon at 20.00.
        assertEquals("[" + day(1) + " 上午 副主任中医师 20.00, " + day(1) + " 下午 副主任中医师 20.00]", rows(list).toString());
        tapRow(list, 1);
        Intent half = started(schedule, RegisterWithBoundTreatecardActivity.class);
        ListItemRegisterDoctorSchedule picked = half.getParcelableExtra("schedule");
        // The picked schedule's regist_fee holds "B30102", the id the store is later asked about
        // through schedule("B30102").
        assertEquals("B30102", picked.regist_fee);
        assertEquals("下午", picked.time_range);

        // The half-day booked with the bound card, the form turned once (recreated from its saved
        // state) and another of the account's cards picked.
        ActivityController<RegisterWithBoundTreatecardActivity> controller = Robolectric.buildActivity(
                RegisterWithBoundTreatecardActivity.class, half).setup();
        // The bound card is filled in after the form opens, so the test waits until the card field
        // has text.
        waitUntil(() -> text(controller.get(), R.id.treate_card).length() > 0);
        assertEquals("张三 100001 13800000001", text(controller.get(), R.id.name) + " " + text(controller.get(), R.id.treate_card)
                + " " + text(controller.get(), R.id.phone));
        // recreate rebuilds the form from its saved state, so the card field is waited for again
        // on the new instance.
        controller.recreate();
        RegisterWithBoundTreatecardActivity form = controller.get();
        waitUntil(() -> text(form, R.id.treate_card).length() > 0);
        form.findViewById(R.id.select_treate_card).performClick();
        Intent pick = started(form, TreateCardManagerActivity.class);
        TreateCardManagerActivity cards = Robolectric.buildActivity(TreateCardManagerActivity.class, pick).setup().get();
        ListView cardList = (ListView) cards.findViewById(com.lanrelor.rubik.user.R.id.treat_card_list);
        rows(cardList);
        tapRow(cardList, 1);
        // The result is delivered while the form is paused and then resumed, the same order
        // Android uses when returning from the card list.
        controller.pause();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        controller.resume();
        idle();
        // Row 1 of the card list picked 王小明 with card 100003, and that card replaces the bound one
        // on the form.
        assertEquals("王小明 100003", text(form, R.id.name) + " " + text(form, R.id.treate_card));
        form.findViewById(R.id.submit).performClick();
        Intent next = started(form, UserRegisterDetailActivity.class);
        // An extra that is missing would read as id 0, so the record lookup would then fail.
        JSONObject booked = record(next.getIntExtra("id", 0));
        // amPm is 2 for the afternoon half-day, and a new booking's status reads 未支付 (not paid).
        assertEquals("100003 王小明 2 未支付", booked.getString("careCard") + " " + booked.getString("patiName") + " "
                + booked.getInt("amPm") + " " + booked.getString("status"));
        // After this booking, the afternoon count of B30102 in the store reads 4.
        assertEquals(4, schedule("B30102").getInt("pmAppoNum"));
        UserRegisterDetailActivity voucher = Robolectric.buildActivity(UserRegisterDetailActivity.class, next).setup().get();
        waitUntil(() -> texts(voucher.findViewById(R.id.register_detail_content)).contains("未支付"));
        String shown = texts(voucher.findViewById(R.id.register_detail_content));
        assertTrue(shown, shown.startsWith("预约凭证 预约科室： 脾胃病科 预约医生： 李秀兰") && shown.contains("100003"));
    }

    @Test
    public void ordersPaysAndShowsThePaymentSuccessPage() throws Exception {
        // A morning half-day B30201 on day(3) built by hand, whose visit_cost of "15.00" the form
        // shows as "15.00元".
        JSONObject half = new JSONObject().put("schedule_id", "B30201").put("schedule_date", day(3))
                .put("time_range", "上午").put("visit_cost", "15.00");
        Intent order = intent(RegisterActivity.class)
                .putExtra("schedule", new TimeBucketModel(new JSONObject().put("date", day(3))))
                .putExtra("topSchedule", new ListItemRegisterDoctorSchedule(half))
                .putExtra("doctorName", "陈志强").putExtra("doctorPosition", "主治医师").putExtra("deptName", "针灸科");
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, order).setup().get();
        assertEquals("15.00元", text(form, R.id.register_fee));
        type(form, R.id.register_submit_name, "张三");
        type(form, R.id.register_submit_idcard, "11010519890307123X");
        type(form, R.id.register_submit_phone, "13800000001");
        form.findViewById(R.id.submit).performClick();

        RegisterOrderPayActivity pay = open(form, RegisterOrderPayActivity.class);
        assertEquals("医生：陈志强", text(pay, R.id.item2));
        // Submitting the order already sets the morning count of B30201 to 3, before anything is
        // paid.
        assertEquals(3, schedule("B30201").getInt("amAppoNum"));
        // WeChat's answer is set to paid, and the box is checked before submit is pressed.
        WXAPIFactory.answerPaid(true);
        ((CheckBox) pay.findViewById(R.id.cb)).setChecked(true);
        pay.findViewById(R.id.submit).performClick();
        WXPayEntryActivity entry = open(pay, WXPayEntryActivity.class);
        // Posting the server-side payment notice for the first payment's prepayId is what lets the
        // entry screen open the success page.
        assertTrue(RegistrationApi.notifyPaid(store(), store().table("reg_payments").get(0).getString("prepayId")));

        Intent success = started(entry, UserRegisterPaySuccessActivity.class);
        // The success page is given record 4, whose visit number reads 7 in the morning once it
        // shows as 已支付 (paid).
        assertEquals(4, success.getIntExtra("id", 0));
        UserRegisterPaySuccessActivity page = Robolectric.buildActivity(UserRegisterPaySuccessActivity.class, success).setup().get();
        waitUntil(() -> texts(page.findViewById(R.id.register_detail_content)).contains("已支付"));
        String shown = texts(page.findViewById(R.id.register_detail_content));
        assertTrue(shown, shown.contains("科室： 针灸科 医生： 陈志强") && shown.contains("就诊序号： 7 号 (上午)"));
        assertEquals("支付成功", text(page, R.id.header_title));
    }
}
