/*
 * Walks both registration paths from the booking notice to a voucher. Booking ahead goes through
 * area, department, date and a doctor's half-day to the confirm form. Registering for today goes
 * through area, department and session to the today form. Both start with a notice button that
 * first asks for an account; signedIn signs in and taps again. After submitting, each test reads
 * the voucher's texts, then checks the server's schedule and record tables to see that one place
 * was taken and record 4 was created.
 */
package com.lanrelor.rubik.registration;

import static com.lanrelor.rubik.registration.RegScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.rows;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.tapRow;
import static zj.health.patient.AppScreens.text;
import static zj.health.patient.AppScreens.texts;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zj.health.patient.activitys.SelectHospitalAreaActivity;

/**
 * The two ways in from the booking notice (home tile; signing in when it asks), against the server
 * stand-in: booking ahead (area, department, date, a doctor's morning or afternoon, the form) and
 * registering for today (area, department, session, the form), each ending at its voucher and
 * taking a place.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingFlowTest {

    @Test
    public void booksADoctorsMorningAhead() throws Exception {
        RegisterNoteActivity note = note();
        SelectHospitalAreaActivity area = signedIn(note, R.id.register_note_book_submit, SelectHospitalAreaActivity.class);
        // The area screen receives the notice's BookAction as its intent action.
        assertEquals(RegisterNoteActivity.BookAction, area.getIntent().getAction());
        // btn2 picks the area used throughout these tests (orgId 3, as RegScreens notes).
        RegisterDepartListActivity departs = tap(area, com.lanrelor.hbszy.R.id.btn2, RegisterDepartListActivity.class);
        ListView list = (ListView) departs.findViewById(R.id.list_view);
        assertEquals("[脾胃病科, 针灸科, 儿科]", rows(list).toString());
        tapRow(list, 0);

        RegisterTimeBucketActivity dates = open(departs, RegisterTimeBucketActivity.class);
        list = (ListView) dates.findViewById(R.id.list_view);
        // The dates are the next three days, computed from the current clock, so the expectation
        // never goes out of date.
        assertEquals("[" + day(1) + ", " + day(2) + ", " + day(3) + "]", rows(list).toString());
        tapRow(list, 0);

        ToDayDoctorScheduleActivity doctors = open(dates, ToDayDoctorScheduleActivity.class);
        list = (ListView) doctors.findViewById(R.id.list_view);
        // Each doctor row reads name, department, then places left in the morning and afternoon;
        // the first doctor has 2 morning places and 0 afternoon places.
        assertEquals("[王建华 脾胃病科 2 0, 李秀兰 脾胃病科 9 5]", rows(list).toString());
        // item3 is the row's morning button, and clicking it, not tapping the row, starts the
        // confirm form.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item3).performClick();

        BookConfirmActivity form = open(doctors, BookConfirmActivity.class);
        // The form shows the chosen day and half-day separated by four spaces, and the fee with
        // two decimals.
        assertEquals(day(1) + "    上午", text(form, R.id.register_submit_doctor_time));
        assertEquals("30.00", text(form, R.id.tv_fee));
        submit(form, "11010519890307123X", "13800000001");

        UserRegisterDetailActivity voucher = open(form, UserRegisterDetailActivity.class);
        String shown = texts(voucher.findViewById(R.id.register_detail_content));
        // texts joins the voucher's visible text and is passed as the assertion message, so a
        // failure prints the whole voucher.
        assertTrue(shown, shown.startsWith("预约凭证 预约科室： 脾胃病科 预约医生： 王建华"));
        assertTrue(shown, shown.contains("就诊人：   张三") && shown.contains("状态：  未支付"));
        // The booking stays unpaid (note() makes WeChat answer unpaid), so the pay button is
        // visible.
        assertEquals(View.VISIBLE, voucher.findViewById(R.id.submit_pay).getVisibility());
        // B30101's morning count drops from 2 to 1, and the new record gets id 4.
        assertEquals(1, schedule("B30101").getInt("amAppoNum"));
        assertEquals("未支付", record(4).getString("status"));
    }

    @Test
    public void registersForATodaysOrdinarySession() throws Exception {
        SelectHospitalAreaActivity area = signedIn(note(), R.id.register_note_register_normal_submit,
                SelectHospitalAreaActivity.class);
        ToDayDoctorScheduleActivity sessions = department(area, 0, ToDayDoctorScheduleActivity.class);
        // The ll block is hidden on the sessions screen reached through the today path.
        assertEquals(View.GONE, sessions.findViewById(R.id.ll).getVisibility());
        ListView list = (ListView) sessions.findViewById(R.id.list_view);
        // Each session row shows department, half-day and fee; row 1 is the afternoon.
        assertEquals("[脾胃病科 上午 费用:8.00元, 脾胃病科 下午 费用:8.00元]", rows(list).toString());
        tapRow(list, 1);

        ToDayRegisterActivity form = open(sessions, ToDayRegisterActivity.class);
        assertEquals("普通挂号", text(form, R.id.register_submit_doctor_name));
        submit(form, "11010519890307123X", "13800000001");

        // Here the voucher is only checked as started, with type 3, then built from that intent so
        // its content can be read.
        Intent shown = started(form, UserRegisterDetailActivity.class);
        assertEquals(3, shown.getIntExtra("type", 0));
        UserRegisterDetailActivity voucher = Robolectric.buildActivity(UserRegisterDetailActivity.class, shown).setup().get();
        String texts = texts(voucher.findViewById(R.id.register_detail_content));
        assertTrue(texts, texts.startsWith("挂号凭证 挂号科室： 脾胃病科 医生姓名： 普通挂号"));
        // The session's last place is taken (regiLeft 0), and the new record 4 is stored with type
        // "2".
        assertEquals(0, schedule("T30102").getInt("regiLeft"));
        assertEquals("2", record(4).getString("type"));
    }
}
