package com.lanrelor.rubik.registration;

import static com.lanrelor.rubik.registration.RegScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.lanrelor.rubik.registration.model.ToDayDoctorScheduleModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * What booking and registering rest on: each takes a place of its half-day or session, none is
 * taken when no place is left, and a wrong phone number sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RegistrationTestApp.class)
public class BookingRulesTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
        signIn();
    }

    /** Fills the form of a schedule (flag 1 morning, 2 afternoon) and submits it. */
    private static <T extends Activity> T submit(Class<T> form, String action, String planId, int flag, String phone,
                                                 String idCard) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), form).setAction(action)
                .putExtra("schedule", new ToDayDoctorScheduleModel(schedule(planId)))
                .putExtra("deptName", "脾胃病科").putExtra("doctorName", "").putExtra("flag", flag)
                .putExtra("date", schedule(planId).getString("date"));
        T screen = Robolectric.buildActivity(form, intent).setup().get();
        type(screen, R.id.register_submit_name, "张三");
        type(screen, R.id.register_submit_treat_card, "100001");
        type(screen, R.id.register_submit_idcard, idCard);
        type(screen, R.id.register_submit_phone, phone);
        screen.findViewById(R.id.submit).performClick();
        return screen;
    }

    private static BookConfirmActivity book(String planId, int flag, String idCard) throws Exception {
        return submit(BookConfirmActivity.class, RegisterNoteActivity.BookAction, planId, flag, "13800000001", idCard);
    }

    @Test
    public void theLastMorningPlaceCanBeBookedOnlyOnce() throws Exception {
        started(book("B30101", 1, "11010519890307123X"), UserRegisterDetailActivity.class);
        started(book("B30101", 1, "330106201506010312"), UserRegisterDetailActivity.class);
        assertEquals(0, schedule("B30101").getInt("amAppoNum"));

        BookConfirmActivity refused = book("B30101", 1, "330102196205142224");
        waitUntil(() -> "该时段号源已约满".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals(5, store().table("reg_records").size());

        RegisterDepartListActivity.orgId = 3;
        ToDayDoctorScheduleActivity doctors = Robolectric.buildActivity(ToDayDoctorScheduleActivity.class,
                new Intent().setAction(RegisterNoteActivity.BookAction).putExtra("date", day(1))
                        .putExtra("dept_code", "0301").putExtra("dept_name", "脾胃病科")).setup().get();
        ListView list = (ListView) doctors.findViewById(R.id.list_view);
        assertEquals("王建华 脾胃病科 0 0", rows(list).get(0));
        list.getAdapter().getView(0, null, list).findViewById(R.id.item3).performClick();
        assertNull(shadowOf(doctors).getNextStartedActivity());
    }

    @Test
    public void aFullSessionTakesNoRegistration() throws Exception {
        ToDayRegisterActivity refused = submit(ToDayRegisterActivity.class, RegisterNoteActivity.RegisterNormalAction, "T30201", 1,
                "13800000001", "11010519890307123X");
        waitUntil(() -> "该时段号源已挂满".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals(0, schedule("T30201").getInt("regiLeft"));
    }

    @Test
    public void aWrongPhoneNumberSendsNothing() throws Exception {
        BookConfirmActivity form = submit(BookConfirmActivity.class, RegisterNoteActivity.BookAction, "B30102", 2, "1380000",
                "11010519890307123X");
        idle();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(5, schedule("B30102").getInt("pmAppoNum"));
        assertEquals(3, store().table("reg_records").size());
    }
}
