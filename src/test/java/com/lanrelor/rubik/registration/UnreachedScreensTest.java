package com.lanrelor.rubik.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zj.health.patient.AppScreens.home;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.waitUntil;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.user.LoginActivity;

import hospital.stub.HospitalServer;
import hospital.stub.Store;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The two screens nothing starts, opened by intent once signed in: a doctor's schedule lists its
 * half-days, and booking one with the bound card (G002007) takes a place and opens its voucher.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    @Test
    public void aDoctorsHalfDayIsBookedWithTheBoundCard() throws Exception {
        RegisterNoteActivity note = tap(home(), com.lanrelor.hbszy.R.id.home_item_1, RegisterNoteActivity.class);
        note.findViewById(R.id.register_note_book_submit).performClick();
        LoginActivity login = open(note, LoginActivity.class);
        ((EditText) login.findViewById(com.lanrelor.rubik.user.R.id.user_name)).setText("13800000001");
        ((EditText) login.findViewById(com.lanrelor.rubik.user.R.id.user_pass)).setText("abc123");
        login.findViewById(com.lanrelor.rubik.user.R.id.submit).performClick();
        waitUntil(login::isFinishing);

        Intent doctor = new Intent(note, RegisterDoctorScheduleActivity.class).putExtra("doctorId", "D3012")
                .putExtra("dept_id", "0301").putExtra("doctorName", "李秀兰").putExtra("doctorPosition", "副主任中医师")
                .putExtra("deptName", "脾胃病科");
        RegisterDoctorScheduleActivity schedule = Robolectric.buildActivity(RegisterDoctorScheduleActivity.class, doctor).setup().get();
        ListView list = (ListView) schedule.findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(day(1) + " 上午 副主任中医师 20.00", texts(list.getAdapter().getView(0, null, list)).trim());
        assertEquals(day(1) + " 下午 副主任中医师 20.00", texts(list.getAdapter().getView(1, null, list)).trim());

        ListItemRegisterDoctorSchedule afternoon = (ListItemRegisterDoctorSchedule) list.getAdapter().getItem(1);
        RegisterWithBoundTreatecardActivity form = Robolectric.buildActivity(RegisterWithBoundTreatecardActivity.class,
                new Intent(doctor).setClass(note, RegisterWithBoundTreatecardActivity.class).putExtra("schedule", afternoon)).setup().get();
        waitUntil(() -> texts(form.findViewById(R.id.treate_card)).trim().equals("100001"));
        form.findViewById(R.id.submit).performClick();

        Intent next = started(form, UserRegisterDetailActivity.class);
        Store store = HospitalServer.get().store();
        JSONObject booked = store.find("reg_records", "id", next.getIntExtra("id", 0));
        assertEquals("100001 张三 2 未支付", booked.getString("careCard") + " " + booked.getString("patiName") + " "
                + booked.getInt("amPm") + " " + booked.getString("status"));
        assertEquals(4, store.find("reg_schedules", "regiPlanId", "B30102").getInt("pmAppoNum"));
        UserRegisterDetailActivity voucher = Robolectric.buildActivity(UserRegisterDetailActivity.class, next).setup().get();
        waitUntil(() -> texts(voucher.findViewById(R.id.register_detail_content)).contains("未支付"));
        String shown = texts(voucher.findViewById(R.id.register_detail_content));
        assertTrue(shown, shown.startsWith("预约凭证 预约科室： 脾胃病科 预约医生： 李秀兰") && shown.contains("100001"));
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
