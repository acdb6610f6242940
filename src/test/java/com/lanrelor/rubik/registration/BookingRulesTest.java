/*
 * Checks the limits of booking and registering against the server's tables. A morning with two
 * places accepts two bookings and refuses a third with a toast. A full session for today refuses
 * registration. A phone number that fails the form check sends nothing. Each refusal is shown
 * twice: the form starts no activity, and the server counts stay the same. bookMorning reuses one
 * doctors screen as it was loaded, so a later tap still sees the old count and only the server can
 * refuse.
 */
package com.lanrelor.rubik.registration;

import static com.lanrelor.rubik.registration.RegScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.idle;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.rows;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.waitUntil;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * What booking and registering rest on: each takes a place of its half-day or session, none is
 * taken when no place is left, and a wrong phone number sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {

    /** Books 王建华's morning (plan B30101) from the doctors list as it was loaded. */
    private static BookConfirmActivity bookMorning(ToDayDoctorScheduleActivity doctors, String idCard) throws Exception {
        // Row 0 is the first doctor and item3 its morning button. The list is not reloaded, so the
        // counts it holds are those from its first load.
        ListView list = (ListView) doctors.findViewById(R.id.list_view);
        list.getAdapter().getView(0, null, list).findViewById(R.id.item3).performClick();
        BookConfirmActivity form = open(doctors, BookConfirmActivity.class);
        submit(form, idCard, "13800000001");
        return form;
    }

    @Test
    public void theLastMorningPlaceCanBeBookedOnlyOnce() throws Exception {
        RegisterNoteActivity note = signedInNote();
        ToDayDoctorScheduleActivity doctors = doctors(note, 0, 0);
        // Two morning places at first; two bookings with different ID cards both reach a voucher
        // and bring amAppoNum to 0.
        assertEquals("王建华 脾胃病科 2 0", rows((ListView) doctors.findViewById(R.id.list_view)).get(0));
        started(bookMorning(doctors, "11010519890307123X"), UserRegisterDetailActivity.class);
        started(bookMorning(doctors, "330106201506010312"), UserRegisterDetailActivity.class);
        assertEquals(0, schedule("B30101").getInt("amAppoNum"));

        // The screen still shows the old count, so the third booking is sent and the server
        // refuses it with the morning-full toast.
        BookConfirmActivity refused = bookMorning(doctors, "330102196205142224");
        waitUntil(() -> "该时段号源已约满".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(refused).getNextStartedActivity());
        // Three seeded records plus two bookings make five; the refused booking adds none.
        assertEquals(5, store().table("reg_records").size());

        // Opening the list again reloads it from the server; with 0 places, the morning button
        // starts nothing.
        doctors = doctors(note, 0, 0);
        ListView list = (ListView) doctors.findViewById(R.id.list_view);
        assertEquals("王建华 脾胃病科 0 0", rows(list).get(0));
        list.getAdapter().getView(0, null, list).findViewById(R.id.item3).performClick();
        assertNull(shadowOf(doctors).getNextStartedActivity());
    }

    @Test
    public void aFullSessionTakesNoRegistration() throws Exception {
        // Department row 1, session 0 is a session with no place left, so the server refuses the
        // registration.
        ToDayRegisterActivity refused = todayForm(signedInNote(), 1, 0);
        submit(refused, "11010519890307123X", "13800000001");
        waitUntil(() -> "该时段号源已挂满".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals(0, schedule("T30201").getInt("regiLeft"));
    }

    @Test
    public void aWrongPhoneNumberSendsNothing() throws Exception {
        // Doctor row 1's afternoon (item4), plan B30102, which has 5 places.
        BookConfirmActivity form = bookingForm(signedInNote(), 0, 0, 1, R.id.item4);
        // A seven-digit number fails the form's phone check.
        submit(form, "11010519890307123X", "1380000");
        // No server answer is awaited. idle runs only the click's main-thread work; after that the
        // toast is showing, the count is still 5 and the table still has its 3 records.
        idle();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(5, schedule("B30102").getInt("pmAppoNum"));
        assertEquals(3, store().table("reg_records").size());
    }
}
