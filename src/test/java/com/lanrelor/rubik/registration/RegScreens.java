/*
 * Collects the navigation the registration tests share, so each test can go from the notice to a
 * form with a few row indexes. The helpers build on each other. note opens the notice, and
 * signedIn or signedInNote sign in where it asks. department goes from the area screen to a
 * department's next screen, and doctors and todayForm build on it. bookingForm builds on doctors,
 * and submit fills a form. store, schedule and record read the server's tables back, so tests can
 * check counts after a submit.
 */
package com.lanrelor.rubik.registration;

import static org.junit.Assert.assertNotNull;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.rows;
import static zj.health.patient.AppScreens.signIn;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.tapRow;
import static zj.health.patient.AppScreens.type;

import android.app.Activity;
import android.widget.ListView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hospital.stub.HospitalServer;
import hospital.stub.Store;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zj.health.patient.AppScreens;
import zj.health.patient.activitys.SelectHospitalAreaActivity;

/** What the registration tests share: the booking notice, signing in where it asks, the way to the forms. */
final class RegScreens {

    /**
     * No instances; only static helpers.
     */
    private RegScreens() {
    }

    static Store store() {
        return HospitalServer.get().store();
    }

    /** The booking notice, from its home tile (WeChat answers unpaid). */
    static RegisterNoteActivity note() throws Exception {
        // Set before the notice opens, so payment checks answer unpaid and the voucher keeps its
        // pay button.
        WXAPIFactory.answerPaid(false);
        return tap(AppScreens.home(), com.lanrelor.hbszy.R.id.home_item_1, RegisterNoteActivity.class);
    }

    /** Taps a screen's button, which asks for an account first; signs in and taps again. */
    static <T extends Activity> T signedIn(Activity from, int button, Class<T> type) throws Exception {
        // The first tap only leads to the sign-in request. After signIn the same button is tapped
        // again, and this time it must start the given screen.
        from.findViewById(button).performClick();
        signIn(from);
        return tap(from, button, type);
    }

    /** The booking notice, signed in where it asked for an account (its booking button). */
    static RegisterNoteActivity signedInNote() throws Exception {
        RegisterNoteActivity note = note();
        // Only the booking button is used to sign in. Afterwards both the booking and the today
        // buttons lead straight to the area screen, which doctors and todayForm rely on.
        note.findViewById(R.id.register_note_book_submit).performClick();
        signIn(note);
        return note;
    }

    /**
     * From the area screen (btn2: orgId 3) to the department of the row. The department list then
     * leaves the front, as it does on a device (it takes row taps from the bus only while in front).
     */
    static <T extends Activity> T department(SelectHospitalAreaActivity area, int row, Class<T> next) throws Exception {
        area.findViewById(com.lanrelor.hbszy.R.id.btn2).performClick();
        // The department list is built from the intent the area screen started, so it runs under a
        // controller that this helper can pause and stop.
        ActivityController<RegisterDepartListActivity> departs = Robolectric.buildActivity(RegisterDepartListActivity.class,
                started(area, RegisterDepartListActivity.class)).setup();
        ListView list = (ListView) departs.get().findViewById(R.id.list_view);
        // rows is called first so the list has loaded before a row is tapped.
        rows(list);
        tapRow(list, row);
        T shown = open(departs.get(), next);
        // Pausing and stopping the list keeps it from taking a later row tap from the bus while
        // another screen is in front.
        departs.pause().stop();
        return shown;
    }

    /** Booking ahead from the notice: the doctors of a department and date, by row. */
    static ToDayDoctorScheduleActivity doctors(RegisterNoteActivity note, int dept, int date) throws Exception {
        // No sign-in happens here, so the note passed in must already be signed in (see
        // signedInNote).
        SelectHospitalAreaActivity area = tap(note, R.id.register_note_book_submit, SelectHospitalAreaActivity.class);
        RegisterTimeBucketActivity dates = department(area, dept, RegisterTimeBucketActivity.class);
        ListView list = (ListView) dates.findViewById(R.id.list_view);
        rows(list);
        tapRow(list, date);
        return open(dates, ToDayDoctorScheduleActivity.class);
    }

    /** The booking form of a doctor's (row) morning (R.id.item3) or afternoon (R.id.item4). */
    static BookConfirmActivity bookingForm(RegisterNoteActivity note, int dept, int date, int doctor, int half) throws Exception {
        ToDayDoctorScheduleActivity doctors = doctors(note, dept, date);
        ListView list = (ListView) doctors.findViewById(R.id.list_view);
        rows(list);
        // Builds the doctor row's view and clicks its half-day button, because the doctor rows
        // react to those buttons and not to row taps.
        list.getAdapter().getView(doctor, null, list).findViewById(half).performClick();
        return open(doctors, BookConfirmActivity.class);
    }

    /** Registering for today from the notice: department and session by row. */
    static ToDayRegisterActivity todayForm(RegisterNoteActivity note, int dept, int session) throws Exception {
        SelectHospitalAreaActivity area = tap(note, R.id.register_note_register_normal_submit, SelectHospitalAreaActivity.class);
        ToDayDoctorScheduleActivity sessions = department(area, dept, ToDayDoctorScheduleActivity.class);
        ListView list = (ListView) sessions.findViewById(R.id.list_view);
        rows(list);
        tapRow(list, session);
        return open(sessions, ToDayRegisterActivity.class);
    }

    /** Fills a booking or registration form for 张三 and submits it. */
    static void submit(Activity form, String idCard, String phone) {
        // The name and treatment card are fixed; only ID card and phone vary, and those are what
        // the rules tests change.
        type(form, R.id.register_submit_name, "张三");
        type(form, R.id.register_submit_treat_card, "100001");
        type(form, R.id.register_submit_idcard, idCard);
        type(form, R.id.register_submit_phone, phone);
        form.findViewById(R.id.submit).performClick();
    }

    /** A schedule row of the server (its date is days from today). */
    static JSONObject schedule(String planId) {
        // Looks up the schedule row by its regiPlanId.
        return store().find("reg_schedules", "regiPlanId", planId);
    }

    static String day(int fromToday) {
        // Adds the given days to today and formats the result as yyyy-MM-dd; day(1) is tomorrow.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static JSONObject record(Object id) {
        JSONObject r = store().find("reg_records", "id", id);
        // Fails the test here when no record has that id, before any field is read.
        assertNotNull(r);
        return r;
    }
}
